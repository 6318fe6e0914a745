// Bukkit stand-in
package org.bukkit.plugin.java

import org.bukkit.*
import org.bukkit.command.*

abstract class JavaPlugin {
	// In Bukkit these are read-only.
	lateinit var server: Server
	lateinit var description: PluginDescriptionFile

	abstract fun onEnable()

	abstract fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<String>): Boolean
}
