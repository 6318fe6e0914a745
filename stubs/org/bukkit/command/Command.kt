// Bukkit stand-in
package org.bukkit.command

fun interface CommandSender {
	fun sendMessage(message: String)
}

/**
 * Unlike Bukkit's abstract Command, this holds only a name.
 */
class Command(val name: String)
