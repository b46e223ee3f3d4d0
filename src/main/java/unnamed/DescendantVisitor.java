/*
 * Searches a tree of linked nodes for a layout node that passes a predicate, and in kind 0 then
 * updates the visit state from the owner's state. invoke() first walks the owner's head node and
 * the nodes it delegates to. After requiring head to be attached, it walks the descendants
 * depth-first, and each branch stops at its nearest node that carries bit 0x400. Kind 0 tests
 * layout nodes with hasSameLayoutChild and every other kind uses isPinnedInChain. A true result
 * returns Unit at once and skips all remaining work. Both phases share one delegate-expansion
 * loop, with a stack created only when needed.
 */
package unnamed;

public final class DescendantVisitor extends LambdaBase implements SuspendFunction {

    public final int type;
    /**
     * Supplies head, where both walks start, and state, which only kind 0 reads.
     */
    public final OwnerNode owner;

    /**
     * super(1) declares a one-argument function; invoke receives the VisitState as that argument.
     */
    public DescendantVisitor(OwnerNode owner, int type) {
        super(1);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        OwnerNode ownerNode = this.owner;
        switch (i) {
            case 0:
                VisitState visitState = (VisitState) obj;
                // Phase one covers head itself and the nodes it delegates to. A LayoutNode is
                // tested whatever its bits, while other nodes are expanded only if they carry bit
                // 0x400 and delegate.
                NodeBase nodeBase = ownerNode.head;
                NodeStack nodeStack = null;
                while (nodeBase != null) {
                    if (nodeBase instanceof LayoutNode) {
                        if (ComposeHelpers.hasSameLayoutChild((LayoutNode) nodeBase)) {
                            return unit;
                        }
                    } else if (((nodeBase.mask & 0x400) != 0) && (nodeBase instanceof DelegatingNode)) {
                        // The delegate chain is read through child and then next. Matching
                        // delegates either replace the current node or go onto a stack that is
                        // allocated only when a second match appears.
                        NodeBase nodeBase2 = ((DelegatingNode) nodeBase).child;
                        int count = 0;
                        while (nodeBase2 != null) {
                            if ((nodeBase2.mask & 0x400) != 0) {
                                count++;
                                // Take three matching delegates A, B and C. A becomes current. At
                                // B, A is pushed and current is cleared, then B is pushed; C is
                                // then pushed too. The pop below therefore yields C first, then B,
                                // then A.
                                if (count == 1) {
                                    nodeBase = nodeBase2;
                                } else {
                                    if (nodeStack == null) {
                                        nodeStack = new NodeStack(new NodeBase[16]);
                                    }
                                    if (nodeBase != null) {
                                        nodeStack.push(nodeBase);
                                        nodeBase = null;
                                    }
                                    nodeStack.push(nodeBase2);
                                }
                            }
                            nodeBase2 = nodeBase2.next;
                        }
                        // A single match needs no stack, so the loop runs again with that delegate
                        // as the current node. With zero matches or several, the next node comes
                        // from the stack.
                        if (count == 1) {
                            continue;
                        }
                    }
                    nodeBase = NodeUtilsKt.popLastNode(nodeStack);
                }
                // Precondition for the descendant walk: an unattached head is reported through
                // ArgsChecker.fail before any descendant is read.
                if (!ownerNode.head.attached) {
                    ArgsChecker.fail("visitChildren called on an unattached node");
                }
                NodeStack nodeStack2 = new NodeStack(new NodeBase[16]);
                NodeBase childAt = ownerNode.head;
                // If head has a next node, the walk starts there; otherwise head's children seed
                // the stack.
                NodeBase nodeBase3 = childAt.next;
                if (nodeBase3 == null) {
                    NodeUtilsKt.collectChildNodes(nodeStack2, childAt);
                } else {
                    nodeStack2.push(nodeBase3);
                }
                while (nodeStack2.size != 0) {
                    // Takes the top node off the stack.
                    NodeBase nodeBase4 = NodeUtilsKt.popLastNode(nodeStack2);
                    // childMask sums up the bits found below a node. If none carries 0x400, the
                    // node is passed over and its children are pushed, so the search goes one
                    // level deeper.
                    if ((nodeBase4.childMask & 0x400) == 0) {
                        NodeUtilsKt.collectChildNodes(nodeStack2, nodeBase4);
                    } else {
                        // Otherwise the next chain is followed to the first node carrying the bit,
                        // and the phase-one expansion runs on it. The break then ends this branch,
                        // so nothing under a matched node is pushed.
                        while (nodeBase4 != null) {
                            if ((nodeBase4.mask & 0x400) != 0) {
                                // A new stack for each matched node keeps its stacked delegates
                                // apart from nodeStack2, which holds the pending branches.
                                NodeStack nodeStack3 = null;
                                while (nodeBase4 != null) {
                                    if (nodeBase4 instanceof LayoutNode) {
                                        if (ComposeHelpers.hasSameLayoutChild((LayoutNode) nodeBase4)) {
                                            return unit;
                                        }
                                    } else if (((nodeBase4.mask & 0x400) != 0) && (nodeBase4 instanceof DelegatingNode)) {
                                        NodeBase nodeBase5 = ((DelegatingNode) nodeBase4).child;
                                        int count2 = 0;
                                        while (nodeBase5 != null) {
                                            if ((nodeBase5.mask & 0x400) != 0) {
                                                count2++;
                                                if (count2 == 1) {
                                                    nodeBase4 = nodeBase5;
                                                } else {
                                                    if (nodeStack3 == null) {
                                                        nodeStack3 = new NodeStack(new NodeBase[16]);
                                                    }
                                                    if (nodeBase4 != null) {
                                                        nodeStack3.push(nodeBase4);
                                                        nodeBase4 = null;
                                                    }
                                                    nodeStack3.push(nodeBase5);
                                                }
                                            }
                                            nodeBase5 = nodeBase5.next;
                                        }
                                        if (count2 == 1) {
                                            continue;
                                        }
                                    }
                                    nodeBase4 = NodeUtilsKt.popLastNode(nodeStack3);
                                }
                                break;
                            }
                            nodeBase4 = nodeBase4.next;
                        }
                    }
                }
                // Reached only when no layout node passed the test. FIRST leaves the visit state
                // unchanged, SECOND sets skipChildren, and any other state goes to
                // CoroutineState.resolve.
                CoroutineState coroutineState = ownerNode.state;
                CoroutineState.Companion.getClass();
                if (!UiHelpers.equalsNullable(coroutineState, CoroutineState.FIRST)) {
                    if (UiHelpers.equalsNullable(ownerNode.state, CoroutineState.SECOND)) {
                        visitState.skipChildren = true;
                        break;
                    } else {
                        CoroutineState.resolve(ownerNode.state);
                    }
                }
                break;
            default:
                // This is the same two-phase walk as kind 0, with isPinnedInChain as the test and
                // no state step afterward. A match and no match both end in Unit, so the only
                // visible effect is that a match stops the walk early.
                VisitState visitState2 = (VisitState) obj;
                NodeBase nodeBase6 = ownerNode.head;
                NodeStack nodeStack4 = null;
                while (nodeBase6 != null) {
                    if (nodeBase6 instanceof LayoutNode) {
                        if (ComposeHelpers.isPinnedInChain((LayoutNode) nodeBase6)) {
                            return unit;
                        }
                    } else if (((nodeBase6.mask & 0x400) != 0) && (nodeBase6 instanceof DelegatingNode)) {
                        NodeBase nodeBase7 = ((DelegatingNode) nodeBase6).child;
                        int count3 = 0;
                        while (nodeBase7 != null) {
                            if ((nodeBase7.mask & 0x400) != 0) {
                                count3++;
                                if (count3 == 1) {
                                    nodeBase6 = nodeBase7;
                                } else {
                                    if (nodeStack4 == null) {
                                        nodeStack4 = new NodeStack(new NodeBase[16]);
                                    }
                                    if (nodeBase6 != null) {
                                        nodeStack4.push(nodeBase6);
                                        nodeBase6 = null;
                                    }
                                    nodeStack4.push(nodeBase7);
                                }
                            }
                            nodeBase7 = nodeBase7.next;
                        }
                        if (count3 == 1) {
                            continue;
                        }
                    }
                    nodeBase6 = NodeUtilsKt.popLastNode(nodeStack4);
                }
                // The same attachment precondition as in kind 0, checked after the head's own
                // chain has been tested.
                if (!ownerNode.head.attached) {
                    ArgsChecker.fail("visitChildren called on an unattached node");
                }
                // The descendant walk is seeded exactly as in kind 0, from head.next or else from
                // head's children.
                NodeStack nodeStack5 = new NodeStack(new NodeBase[16]);
                NodeBase childAt2 = ownerNode.head;
                NodeBase nodeBase8 = childAt2.next;
                if (nodeBase8 == null) {
                    NodeUtilsKt.collectChildNodes(nodeStack5, childAt2);
                } else {
                    nodeStack5.push(nodeBase8);
                }
                while (nodeStack5.size != 0) {
                    NodeBase nodeBase9 = NodeUtilsKt.popLastNode(nodeStack5);
                    if ((nodeBase9.childMask & 0x400) == 0) {
                        NodeUtilsKt.collectChildNodes(nodeStack5, nodeBase9);
                    } else {
                        while (nodeBase9 != null) {
                            if ((nodeBase9.mask & 0x400) != 0) {
                                NodeStack nodeStack6 = null;
                                while (nodeBase9 != null) {
                                    if (nodeBase9 instanceof LayoutNode) {
                                        if (ComposeHelpers.isPinnedInChain((LayoutNode) nodeBase9)) {
                                            return unit;
                                        }
                                    } else if (((nodeBase9.mask & 0x400) != 0) && (nodeBase9 instanceof DelegatingNode)) {
                                        NodeBase nodeBase10 = ((DelegatingNode) nodeBase9).child;
                                        int count4 = 0;
                                        while (nodeBase10 != null) {
                                            if ((nodeBase10.mask & 0x400) != 0) {
                                                count4++;
                                                if (count4 == 1) {
                                                    nodeBase9 = nodeBase10;
                                                } else {
                                                    if (nodeStack6 == null) {
                                                        nodeStack6 = new NodeStack(new NodeBase[16]);
                                                    }
                                                    if (nodeBase9 != null) {
                                                        nodeStack6.push(nodeBase9);
                                                        nodeBase9 = null;
                                                    }
                                                    nodeStack6.push(nodeBase10);
                                                }
                                            }
                                            nodeBase10 = nodeBase10.next;
                                        }
                                        if (count4 == 1) {
                                            continue;
                                        }
                                    }
                                    nodeBase9 = NodeUtilsKt.popLastNode(nodeStack6);
                                }
                                break;
                            }
                            nodeBase9 = nodeBase9.next;
                        }
                    }
                }
                break;
        }
        return unit;
    }
}
