/*
 * Queues Bluetooth commands per device address and feeds them to a BtCommandMgr one at a time. A
 * Timer started in the constructor waits 500 ms, then every 100 ms takes the head of each
 * address's list and passes it to writeCommand, with this object as the SendSpecialCommandListen
 * callback. addCommand appends new commands at the tail and can skip them.
 * sendSpecialCommandListen puts a command back at the head for another attempt. The timer and both
 * methods touch the lists only while holding lock.
 */
package com.allania.btservice.bt;

import com.component.dxutilcode.lib.utils.LogUtils;
import com.allania.btservice.bean.CommandBean;
import com.allania.btservice.work.SendSpecialCommandListen;
import com.cylalia.base.utils.WearUtil;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class CommandSpecialListener implements SendSpecialCommandListen {
    /**
     * ConcurrentHashMap protects only the map itself, so this lock is what keeps the ArrayList
     * values consistent between the timer thread and callers.
     */
    public final Object lock = new Object();
    public final ConcurrentHashMap<String, ArrayList<CommandBean>> commandQueues = new ConcurrentHashMap<>();
    public final BtCommandMgr commandMgr;

    public CommandSpecialListener(BtCommandMgr commandMgr) {
        this.commandMgr = commandMgr;
        // Every 100 ms, hand the head of each address's queue to the command manager.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (lock) {
                    Iterator<Map.Entry<String, ArrayList<CommandBean>>> mutator = commandQueues.entrySet().iterator();
                    while (mutator.hasNext()) {
                        Map.Entry<String, ArrayList<CommandBean>> entry = mutator.next();
                        ArrayList<CommandBean> commandList = entry.getValue();
                        String address = entry.getKey();
                        // Size is read before removal, so an entry is dropped only on a later tick
                        // that finds it empty. With one queued command, tick one sends it and tick
                        // two removes the address.
                        int size = commandList.size();
                        if (size > 0) {
                            CommandBean commandBean = commandList.remove(0);
                            // Only the logging depends on debug mode and the connection; the write
                            // below runs either way.
                            if (WearUtil.isDebug() && commandMgr.isConnected(address)) {
                                LogUtils.a(
                                        "BtCommandMgr",
                                        "SendToWrite: "
                                                + address
                                                + "== 发送的指令："
                                                + commandBean.getMessage()
                                                + "  原本该发送的指令="
                                                + commandBean.getMessage()
                                                + "   size="
                                                + size
                                                + "    list="
                                                + commandList.size());
                            }
                            // Each address gets at most one write per 100 ms tick.
                            commandMgr.writeCommand(address, commandBean, CommandSpecialListener.this);
                        }
                        if (size == 0) {
                            // Removal goes through the iterator so the entry set can be changed
                            // while it is being walked.
                            mutator.remove();
                        }
                    }
                }
            }
        }, 500, 100);
    }

    /**
     * Skips the new command when the current tail has the same message type and that type is not
     * 0. Tail type 2 with new type 2 is dropped, new type 3 is appended, and after a type-0 tail
     * anything is appended. Only the tail is compared, so types 2, 3, 2 are all kept.
     */
    public final void addCommand(String address, CommandBean command) {
        synchronized (lock) {
            ArrayList<CommandBean> commandList = commandQueues.get(address);
            if (commandList == null) {
                commandList = new ArrayList<>();
                commandList.add(command);
                commandQueues.put(address, commandList);
            } else {
                if (!commandList.isEmpty()) {
                    CommandBean bean = commandList.get(commandList.size() - 1);
                    if (bean.getMessageType() == 0) {
                        commandList.add(command);
                    } else if (bean.getMessageType() != command.getMessageType()) {
                        commandList.add(command);
                    }
                } else {
                    commandList.add(command);
                }
            }
        }
    }

    public final void sendSpecialCommandListen(CommandBean bean) {
        if (bean == null) return;
        int sendCount = bean.getSendCount();
        // This allows three extra attempts: counts 0, 1 and 2 are bumped and requeued, and at 3
        // the bean is dropped.
        if (sendCount >= 3) return;
        // The count is raised before the cancel check below, so a bean dropped there has still
        // used up an attempt.
        bean.setSendCount(sendCount + 1);
        if (WearUtil.isDebug()) {
            LogUtils.a(
                    "SendCommandToWrite",
                    "sendSpecialCommandListen: "
                            + bean.getAddress()
                            + "== 发送的指令："
                            + bean.getMessage()
                            + "   sendCount="
                            + bean.getSendCount());
        }
        synchronized (lock) {
            String address = bean.getAddress();
            ArrayList<CommandBean> commandList = commandQueues.get(address);
            if (commandList == null) {
                commandList = new ArrayList<>();
                commandList.add(bean);
                commandQueues.put(address, commandList);
            } else {
                if (commandList.size() > 0) {
                    for (int i = 0; i < commandList.size(); i++) {
                        CommandBean command = commandList.get(i);
                        // A bean that can be cancelled by any queued message is dropped rather
                        // than requeued.
                        if (bean.canCancelSpecialCommand(command.getMessage())) {
                            return;
                        }
                    }
                }
                // Inserting at index 0 makes the retry the next one the timer sends, ahead of
                // commands queued earlier.
                commandList.add(0, bean);
            }
        }
    }
}
