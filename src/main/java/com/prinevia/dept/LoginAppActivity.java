package com.prinevia.dept;

import com.prinevia.dept.app.BaseAppActivity;

// PLACEHOLDER so other areas compile; its helper replaces it with the real screen.
public class LoginAppActivity extends BaseAppActivity {
}
