// Bukkit stand-in
package org.bukkit.entity

import org.bukkit.*
import org.bukkit.command.CommandSender
import org.bukkit.inventory.PlayerInventory

open class Entity {
	lateinit var world: World
	val location = Location()
	var velocity = Vector()

	fun remove() { world.entities -= this }
}

class Projectile : Entity()

class FallingBlock(val id: Int) : Entity() {
	override fun toString() = "FallingBlock $id"
}

class Player : Entity(), CommandSender {
	var gameMode = GameMode.SURVIVAL
	val inventory = PlayerInventory()
	val messages = mutableListOf<String>()

	/**
	 * Stores and prints messages instead of sending them to clients.
	 */
	override fun sendMessage(message: String) {
		messages += message
		println(message)
	}
}
