/*
 * Activity adding no behaviour beyond the BaseActivity shortcut.
 */
package com.sw.chatgpt.core.user

import com.sw.basiclib.base.BaseActivity

class UserCenterActivity : BaseActivity()
