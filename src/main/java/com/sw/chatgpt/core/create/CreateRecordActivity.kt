/*
 * Activity with nothing of its own beyond BaseActivity's shortcut.
 */
package com.sw.chatgpt.core.create

import com.sw.basiclib.base.BaseActivity

class CreateRecordActivity : BaseActivity()
