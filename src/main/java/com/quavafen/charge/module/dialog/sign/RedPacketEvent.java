package com.quavafen.charge.module.dialog.sign;

/**
 * Posted when a red packet was signed for, so that open dialogs ask for the status again.
 */
public class RedPacketEvent {
}
