/*
 * Activity with no behaviour of its own beyond BaseActivity.
 */
package com.sw.chatgpt.core.withdraw

import com.sw.basiclib.base.BaseActivity

class WithdrawAccountActivity : BaseActivity()
