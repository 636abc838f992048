/*
 * Activity with no behaviour of its own beyond BaseActivity.
 */
package com.sw.chatgpt.core.sensitive

import com.sw.basiclib.base.BaseActivity

class SensitiveAlertActivity : BaseActivity()
