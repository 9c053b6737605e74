/*
 * Base GLSurfaceView for a logo, set up for OpenGL ES 2, drawn on top with an RGBA_8888 surface. A
 * subclass supplies the renderer through createRenderer while the view is being constructed.
 * setMotion and setRms act on that renderer, which is cast to MainRenderer, through its animator
 * container and state. Detaching shuts down the container's executor and disposes the renderer's
 * tasks. The view is not built to run again after that.
 */
package com.samsung.android.bixby.agent.commonui.indicator.logo

import Ja.EglConfigChooser
import Ja.Renderer
import Ka.MainRenderer
import Ka.MainRendererState
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PixelFormat
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StyleRes
import eq.e_2

/**
 * 마이크와 로고로 구성된 사운드 인디케이터에서 로고 영역을 구현한 GLSurfaceView의 구현체이다.
 * 각 로고별 renderer를 따로 생성해야한다.
 *
 * @param R MainRenderer 대신 사용할 Renderer 구현 클래스
 */
abstract class LogoView<R: Renderer>(context: Context, attrs: AttributeSet?) : GLSurfaceView(context, attrs) {
  val renderer: R

  init {
    setEGLContextClientVersion(2)
    setZOrderOnTop(true)
    setEGLConfigChooser(EglConfigChooser())
    holder.setFormat(PixelFormat.RGBA_8888)
    // Called before subclass property initializers run, so an override must rely only on its
    // parameters. The unchecked cast assumes the MainRenderer it returns is an R.
    renderer = createRenderer(context, this) as R
    setRenderer(renderer)
  }

  protected abstract fun createRenderer(
    context: Context, view: LogoView<*>): MainRenderer

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    AppLogger.CommonUi.log(TAG, "onDetachedFromWindow")
    // Dispose animators
    val animatorContainer = renderer.animatorContainer
    AppLogger.CommonUi.log("AnimatorContainer", "destroy()")
    // The executor is not restarted here; IndicatorView builds a fresh MainView on its next
    // attach.
    animatorContainer.executor.shutdown()
    // Dispose renderer tasks
    (renderer as MainRenderer).tasks.forEach { task ->
      if (task.subscription.isDisposed.not()) {
        task.subscription.dispose()
      }
    }
  }

  fun setMotion(motion: IndicatorMotion) {
    val animatorContainer = (renderer as MainRenderer).animatorContainer
    e_2({ animatorContainer.setMotion(motion) }, 5).p(animatorContainer.scheduler).n()
  }

  fun setRms(rms: Int) {
    val state: MainRendererState = (renderer as MainRenderer).state
    // rms 90 gives a level of 0.9 and a pounding peak of 1.35.
    val rmsLevel = rms * 0.01f
    if (state.motion is IndicatorMotion.Pulsing
        || state.motion is IndicatorMotion.Swelling){
      // animating
      state.poundingAnimator.let { animator ->
        if (!animator.running && !animator.paused) {
          /**
           * Apply rms to pounding animator.
           */
          val value = rmsLevel * 1.5f
          // A peak lower than the current amplitude is skipped. Example: from amplitude 1.0, a
          // peak of 1.35 rises over 100 ms and then falls to 0 over 500 ms.
          if (!(animator.currentAmplitude > value)) {
            val pUp: ValueAnimator = ValueAnimator.ofFloat(
              animator.currentAmplitude,
              value)
            pUp.duration = (100f * 1f).toLong() // max 100ms
            animator.upAnimator = pUp

            val pDown: ValueAnimator = ValueAnimator.ofFloat(
              value, 0f)
            pDown.duration = (500f * 1f).toLong() // max 500ms
            animator.downAnimator = pDown

            animator.start()
          }
        }
      }
      // The wave animators get the level on every call in these motions, even when no pulse
      // starts.
      state.waveAmplitudeAnimator.update(rmsLevel)
      state.waveRotateSpeedAnimator.update(rmsLevel)
      state.waveFrequencyAnimator.update(rmsLevel)
    }
  }

  override fun setVisibility(visibility: Int) {
    super.setVisibility(visibility)
    // Both INVISIBLE and GONE clear the renderer's visible flag.
    renderer.visible = visibility == View.VISIBLE
  }

  companion object {
    private const val TAG: String = "LogoView"

    /**
     * View default style when inflating from XML.
     */
    @StyleRes const val DEFAULT_STYLE: Int = 0
  }
}
