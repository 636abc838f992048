/*
 * Activity adding nothing beyond BaseActivity's startActivity shortcut.
 */
package com.sw.chatgpt.core.search

import com.sw.basiclib.base.BaseActivity

class SearchActivity : BaseActivity()
