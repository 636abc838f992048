/*
 * Activity with no behaviour beyond BaseActivity's startActivity shortcut.
 */
package com.sw.chatgpt.core.character

import com.sw.basiclib.base.BaseActivity

class CharacterListActivity : BaseActivity()
