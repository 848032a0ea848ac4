package com.allania.btservice.bean;

/**
 * One online toy command as ToyCommandDataBean files it (for all toys, by type or by id); nothing
 * reads its fields yet.
 */
public class ToyCommandBean {
}
