// Bukkit stand-in
package org.bukkit.event.entity

import org.bukkit.entity.Entity
import org.bukkit.inventory.ItemStack

/**
 * Unlike Bukkit's, this event cannot be cancelled.
 */
class EntityShootBowEvent(val entity: Entity, val bow: ItemStack, val projectile: Entity)
