/*
 * Checks marking on a three-level tree: mark triggers onMarked on the direct child only, reset
 * leaves the tree unmarked, and clear empties the children.
 */
package main.core.graph.nodes;

import org.junit.*;

public class NodeTest extends Assert {
    @Test
    public void markResetAndClear() {
        int[] calls = {0};
        var root = new Node();
        var child = new Node() { public void onMarked() { calls[0]++; } };
        // Calling fail() here asserts that marking never reaches the grandchild.
        var grandchild = new Node() { public void onMarked() { fail(); } };
        root.addChild(child);
        child.addChild(grandchild);
        root.mark();
        assertTrue(calls[0] == 1 && root.isMarked() && !child.isMarked());
        grandchild.state = 1;
        root.reset();
        assertFalse(root.isMarked() || grandchild.isMarked());
        root.clear();
        assertTrue(root.children.isEmpty());
    }
}
