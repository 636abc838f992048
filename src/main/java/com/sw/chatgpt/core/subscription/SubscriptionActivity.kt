/*
 * Activity with nothing beyond BaseActivity's startActivity shortcut.
 */
package com.sw.chatgpt.core.subscription

import com.sw.basiclib.base.BaseActivity

class SubscriptionActivity : BaseActivity()
