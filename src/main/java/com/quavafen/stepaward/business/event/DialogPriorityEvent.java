/*
 * Immutable event carrying one int priority that is set at construction.
 */
package com.quavafen.stepaward.business.event;

/**
 * Posted sticky when a dialog closes; a dialog stops the delivery of events above its priority.
 */
public class DialogPriorityEvent {
    public final int priority;

    public DialogPriorityEvent(int priority) {
        this.priority = priority;
    }
}
