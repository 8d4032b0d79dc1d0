package com.prinevia.dept.event;

/**
 * Posted after a saved debt was edited (NewCardLoanActivity, NewDeptAppActivity); carries no data.
 */
public class ChangeSuccessEvent {
}
