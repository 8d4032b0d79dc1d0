package com.prinevia.dept.bean;

/**
 * EventBus event: a payment finished, so the plan order detail closes.
 */
public class MyMessage {
}
