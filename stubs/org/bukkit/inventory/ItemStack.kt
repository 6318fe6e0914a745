// Bukkit stand-in
package org.bukkit.inventory

import org.bukkit.Material
import org.bukkit.enchantments.Enchantment

class ItemStack @JvmOverloads constructor(val id: Int, val amount: Int = 1) {
	constructor(material: Material) : this(material.id)

	val enchantments = mutableSetOf<Enchantment>()

	fun containsEnchantment(enchantment: Enchantment) = enchantment in enchantments
}

class PlayerInventory : HashMap<Int, Int>() {
	fun containsAtLeast(item: ItemStack, amount: Int) = getOrDefault(item.id, 0) >= amount

	fun addItem(vararg items: ItemStack) = items.forEach { merge(it.id, it.amount, Int::plus) }

	/**
	 * Overdrawing drops the id silently; Bukkit returns the missing items.
	 */
	fun removeItem(vararg items: ItemStack) = items.forEach { item ->
		computeIfPresent(item.id) { _, count -> if (count > item.amount) count - item.amount else null }
	}
}
