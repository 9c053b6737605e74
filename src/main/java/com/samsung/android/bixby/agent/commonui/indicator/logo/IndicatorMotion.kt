/*
 * Closed set of indicator motions: four singleton objects, plus Swelling, which carries an rms
 * level and is created for each sound sample.
 */
package com.samsung.android.bixby.agent.commonui.indicator.logo

/**
 * 사용 가능한 모션 종류를 나열한다. 인디케이터에 각 모션별 필렌더가 구현되어있어야한다.
 */
sealed class IndicatorMotion {

  data object Static: IndicatorMotion() {
    override fun toString(): String = "Static"
  }

  data object Growing: IndicatorMotion() {
    override fun toString(): String = "Growing"
  }

  data object Pulsing: IndicatorMotion() {
    override fun toString(): String = "Pulsing"
  }

  data object Spinning: IndicatorMotion() {
    override fun toString(): String = "Spinning"
  }

  data class Swelling(val rms: Float = 0f): IndicatorMotion() {
    override fun toString(): String = "Swelling(rms=$rms)"
  }
}
