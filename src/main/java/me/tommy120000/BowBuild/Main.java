/*
 * Lets players swap arrows for thrown blocks: the bowblocks command stores a numeric block id per
 * player in the shared map, and the bow-shot listener reads that entry to replace each arrow with
 * a falling block that carries the arrow's velocity. In survival mode a shot needs one matching
 * item, uses it up and gives the arrow back, unless the bow has Infinity. An id that makes item or
 * block creation throw cancels the shot, and the arrow is returned the same way.
 */
package me.tommy120000.BowBuild;

import java.util.HashMap;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	/**
	 * Keyed by player; an entry exists only after a numeric argument is accepted, and reset
	 * removes it.
	 */
	public HashMap<Player, Integer> blocks = new HashMap<>();
	@Override
	public void onEnable() {
		// Without this registration the shoot handler never receives bow events.
		getServer().getPluginManager().registerEvents(this, this);
		System.out.println("[BowBlocks] BowBlocks enabled version: "+getDescription().getVersion()+"; Developer: exampledev");
	}
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("bowblocks")) {
			if(cs instanceof Player) {
				Player p = (Player)cs;
				if(args.length==0) p.sendMessage("§8[§6BowBlocks§8] §cToo few arguments!");
				else if(args.length == 1) {
					if(args[0].equalsIgnoreCase("reset")) {
						if(blocks.containsKey(p)) {
							blocks.remove(p);
							p.sendMessage("§8[§6BowBlocks§8] §aYour block has been reset.");
						}else {
							p.sendMessage("§8[§6BowBlocks§8] §cYou doesn't replaced your arrow with a block!");
						}
						// Returns early so that "reset" is not parsed as a number below.
						return true;
					}
					try {
						// Any integer is accepted, negative ones too; whether it names a block is
						// only found out when shooting.
						int id = Integer.parseInt(args[0]);
						blocks.put(p, id);
						p.sendMessage("§8[§6BowBlocks§8] §aYour block has been set: §c"+id);
					}catch(Exception e) {
						p.sendMessage("§8[§6BowBlocks§8] §c'"+args[0]+"' isn't a nummber!");
					}
				}
				else p.sendMessage("§8[§6BowBlocks§8] §cToo many arguments!");
				
			}
			else cs.sendMessage("§cOnly players can execute this command!");
		}
		// Returning true in every branch keeps the server from printing the command's usage text.
		return true;
	}
	@SuppressWarnings("deprecation")
	@EventHandler
	public void shoot(EntityShootBowEvent e) {
		// Skeletons and other shooters that are not players keep normal arrows.
		if(!(e.getEntity() instanceof Player)) return;
		Player p = (Player)e.getEntity();
		Projectile proj = (Projectile)e.getProjectile();
		if(blocks.containsKey(p)) {
			if(blocks.get(p)==null) return;
			// Creative and other modes that are not survival skip the inventory check and the item
			// cost.
			if(p.getGameMode()==GameMode.SURVIVAL) {
				try {
					if(!p.getInventory().containsAtLeast(new ItemStack(blocks.get(p)), 1)) {
						p.sendMessage("§8[§6BowBlocks§8] §cYour Invenroty doesn't contains the block: §c"+blocks.get(p));
						return;
					}
				}catch(Exception x) {
					proj.remove();
					p.sendMessage("§8[§6BowBlocks§8] §cBlock "+blocks.get(p)+" doesn't exsists!");
					// give back the arrow used by the cancelled shot
					if(p.getGameMode()==GameMode.SURVIVAL&&!e.getBow().containsEnchantment(Enchantment.ARROW_INFINITE)) p.getInventory().addItem(new ItemStack(Material.ARROW));
					return;
				}
			}
			try {
			// The block spawns where the arrow is and takes its velocity, so it follows the path
			// the arrow would have flown.
			FallingBlock fb = proj.getWorld().spawnFallingBlock(proj.getLocation(), blocks.get(p), (byte)0);
			fb.setVelocity(proj.getVelocity());
			proj.remove();
			if(p.getGameMode()==GameMode.SURVIVAL) {
				p.getInventory().removeItem(new ItemStack(blocks.get(p), 1));
				// The bow already used up an arrow for this shot, so one is handed back; with
				// Infinity none was used.
				if(!e.getBow().containsEnchantment(Enchantment.ARROW_INFINITE)) p.getInventory().addItem(new ItemStack(Material.ARROW));
			}
			}catch(Exception x) {
				proj.remove();
				p.sendMessage("§8[§6BowBlocks§8] §cBlock "+blocks.get(p)+" doesn't exsists!");
				if(p.getGameMode()==GameMode.SURVIVAL&&!e.getBow().containsEnchantment(Enchantment.ARROW_INFINITE)) p.getInventory().addItem(new ItemStack(Material.ARROW));
				return;
			}
		}
	}
}
