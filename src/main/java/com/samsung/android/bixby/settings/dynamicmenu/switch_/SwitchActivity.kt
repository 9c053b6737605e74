/*
 * Concrete activity that inherits all of its switch handling from SwitchInterimActivity.
 */
package com.samsung.android.bixby.settings.dynamicmenu.switch_

class SwitchActivity : SwitchInterimActivity()
