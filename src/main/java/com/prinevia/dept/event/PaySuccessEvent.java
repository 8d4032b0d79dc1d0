/*
 * An empty marker type with no fields, so only its type carries meaning.
 */
package com.prinevia.dept.event;

public class PaySuccessEvent {
}
