// Bukkit stand-in
package org.bukkit.enchantments

class Enchantment {
	companion object {
		/**
		 * A bare instance with no name or level, unlike Bukkit's enchantments.
		 */
		@JvmField val ARROW_INFINITE = Enchantment()
	}
}
