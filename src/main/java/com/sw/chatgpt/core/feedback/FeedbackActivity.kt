/*
 * Activity whose only behaviour comes from BaseActivity's startActivity shortcut.
 */
package com.sw.chatgpt.core.feedback

import com.sw.basiclib.base.BaseActivity

class FeedbackActivity : BaseActivity()
