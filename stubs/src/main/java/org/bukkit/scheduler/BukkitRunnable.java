// Bukkit stand-in, and the scheduler, which runs tasks by the tick.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	private static final List<BukkitRunnable> tasks = new ArrayList<>();
	private static long tick;
	private long next, period;

	public void runTaskTimer(JavaPlugin plugin, long delay, long period){ next = tick + delay; this.period = period; tasks.add(this); }
	public void cancel(){ tasks.remove(this); }
	public static void cancelAll(){ tasks.clear(); }

	// Runs the tasks that are due; those started meanwhile wait a tick.
	public static void tick(){
		tick++;
		for(BukkitRunnable task:new ArrayList<>(tasks)){
			if(task.next <= tick && tasks.contains(task)){
				task.next = tick + task.period;
				task.run();
			}
		}
	}
}
