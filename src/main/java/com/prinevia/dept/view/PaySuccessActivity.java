package com.prinevia.dept.view;

import com.prinevia.dept.app.BaseAppActivity;

// PLACEHOLDER so other areas compile; its helper replaces it with the real screen.
public class PaySuccessActivity extends BaseAppActivity {
}
