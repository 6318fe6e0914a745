// Bukkit stand-in; it also holds the server
package org.bukkit

import org.bukkit.command.Command
import org.bukkit.enchantments.Enchantment
import org.bukkit.entity.*
import org.bukkit.event.*
import org.bukkit.event.entity.EntityShootBowEvent
import org.bukkit.inventory.ItemStack
import org.bukkit.plugin.java.JavaPlugin
import java.util.Properties

enum class GameMode { SURVIVAL, CREATIVE }

enum class Material(val id: Int) { ARROW(262) }

class Location

class Vector

class PluginDescriptionFile : Properties() {
	val version get() = getProperty("version")
}

class World {
	val entities = mutableListOf<Entity>()

	fun spawnFallingBlock(location: Location, id: Int, data: Byte): FallingBlock {
		require(id in 1..255)
		return FallingBlock(id).also { it.world = this; entities += it }
	}
}

class Server {
	val world = World()
	val player = Player()
	val bow = ItemStack(261)
	val listeners = mutableListOf<Listener>()
	val pluginManager get() = this
	val plugin: JavaPlugin

	init {
		val description = PluginDescriptionFile()
		// plugin.yml is read as Java properties here, not parsed as YAML as Bukkit does.
		description.load(javaClass.getResourceAsStream("/plugin.yml"))
		plugin = Class.forName(description.getProperty("main")).newInstance() as JavaPlugin
		plugin.server = this
		plugin.description = description
		plugin.onEnable()
	}

	fun registerEvents(listener: Listener, plugin: JavaPlugin) { listeners += listener }

	// a line the player types: give ID AMOUNT, shoot, or a command of plugin.yml and its words
	fun dispatchCommand(line: String) {
		val words = line.split(" ")
		when (val word = words[0]) {
			"give" -> player.inventory.addItem(ItemStack(words[1].toInt(), words[2].toInt()))
			"shoot" -> shoot()
			else -> if (plugin.description.containsKey(word)) plugin.onCommand(player, Command(word), word, words.drop(1).toTypedArray())
		}
	}

	fun shoot() {
		val arrow = Projectile().also { it.world = world; world.entities += it }
		val event = EntityShootBowEvent(player, bow, arrow)
		for (listener in listeners) for (method in listener.javaClass.methods)
			// Every @EventHandler method gets this event whatever its parameter type, unlike
			// Bukkit, which calls only handlers for the matching event class.
			if (method.isAnnotationPresent(EventHandler::class.java)) method.invoke(listener, event)
		if (player.gameMode == GameMode.SURVIVAL && !bow.containsEnchantment(Enchantment.ARROW_INFINITE)) player.inventory.removeItem(ItemStack(Material.ARROW))
	}
}

fun main(args: Array<String>) = with(Server()) {
	args.forEach(::dispatchCommand)
	println("world: ${world.entities}, inventory: ${player.inventory}")
}
