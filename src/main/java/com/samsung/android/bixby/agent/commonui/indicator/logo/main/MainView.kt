package com.samsung.android.bixby.agent.commonui.indicator.logo.main

import Ka.MainRenderer
import android.content.Context
import android.util.AttributeSet
import com.samsung.android.bixby.agent.commonui.indicator.logo.LogoView

/**
 * 각 로고별 리소스 정보(drawable 등)은 생략하였다. 해당 값들은 Renderer를 구현한 클래스에 구현되어야한다.
 */
class MainView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?
) : LogoView<MainRenderer>(context, attrs) {

  /**
   * This is called from LogoView's init, before MainView's own initialization runs.
   */
  override fun createRenderer(
    context: Context,
    view: LogoView<*>
  ): MainRenderer = MainRenderer(context, this)
}
