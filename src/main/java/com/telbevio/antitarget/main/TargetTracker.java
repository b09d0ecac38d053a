/*
 * Pairs two player UUIDs, fixed at construction and read back through two getters.
 */
package com.telbevio.antitarget.main;

import java.util.UUID;

public class TargetTracker {

	private UUID p1;
	private UUID p2;
	
	public TargetTracker(UUID p1, UUID p2){
		this.p1 = p1;
		this.p2 = p2;
	}
	
	public UUID getP1(){
		return p1;
	}
	
	public UUID getP2(){
		return p2;
	}
}
