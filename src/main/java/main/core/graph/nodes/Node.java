/*
 * A graph node that holds a set of children and an integer state, where 1 means marked; reset
 * clears state down through all descendants, while mark sets only this node.
 */
package main.core.graph.nodes;

import java.util.HashSet;

public class Node {
    /**
     * Being a set, adding the same child twice keeps one entry.
     */
    public HashSet<Node> children = new HashSet<>(2);
    public int             state  = 0;

    public void addChild(Node node) {
        children.add(node);
    }

    public void reset() {
        state = 0;
        for (var child : children) {
            child.reset();
        }
    }

    public void clear() {
        state = 0;
        children.clear();
    }

    /**
     * Children are not marked here; each only gets onMarked, which does nothing in this class.
     */
    public void mark() {
        state = 1;
        for (var child : children){
         child.onMarked();
        }
    }

    public void onMarked() {
    }

    public boolean isMarked(){
        return state==1;
    }


}
