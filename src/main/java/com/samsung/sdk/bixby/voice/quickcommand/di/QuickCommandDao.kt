/*
 * Persistence contract for quick command entities, with reads filtered by device type and bulk
 * delete, insert and replace operations.
 */
package com.samsung.sdk.bixby.voice.quickcommand.di

interface QuickCommandDao {

  fun getQuickCommandsAll(deviceType: String): List<QuickCommandEntity>

  /**
   * Returns null when no entity matches both the command text and the device type.
   */
  fun getQuickCommand(quickCommand: String, deviceType: String): QuickCommandEntity?

  fun deleteQuickCommandsAll()

  fun insertQuickCommands(quickCommands: List<QuickCommandEntity>)

  fun replaceAllQuickCommands(quickCommands: List<QuickCommandEntity>)

}
