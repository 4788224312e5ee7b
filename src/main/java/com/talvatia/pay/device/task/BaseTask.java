/*
 * Queue-driven runner for print jobs of type Bean, carried out through a list of Action devices.
 * execute() adds beans and calls startTask(). startTask() checks canDoTask, takes the head bean
 * and submits it to the executor. After doTask, the worker calls startTask() again, so the queue
 * drains by chaining one bean per run until it is empty or printing is refused. Results reach an
 * optional OnPrintListener on the UI thread.
 */
package com.talvatia.pay.device.task;

import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.action.BaseAction;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.listener.OnPrintListener;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.device.utils.PrintUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Collection;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 打印任务基类，以子线程循环去打印任务列表。
 */
public abstract class BaseTask<Bean, Action extends BaseAction> {

    /**
     * The Vector's own locking covers single calls, while startTask() runs from both callers and
     * worker threads.
     */
    Vector<Bean> beanList = new Vector<>(); // 任务列表
    protected ExecutorService threadExecutor;
    protected List<Action> actions = new Vector<>(3);
    private OnPrintListener onPrintListener;


    public BaseTask(int i) {
        if (i > 0) {
            // For i not greater than 0, no executor is created here and threadExecutor stays null.
            threadExecutor = Executors.newFixedThreadPool(i);
        }
    }

    public BaseTask() {
        // A single thread runs the beans one at a time, in queue order.
        threadExecutor = Executors.newSingleThreadExecutor();
    }

    /**
     * 执行一条任务
     */
    public synchronized void execute(Bean bean) {
        beanList.add(bean);
        startTask();
    }

    /**
     * 执行若干任务
     */
    public synchronized void execute(Collection<Bean> beanList) {
        this.beanList.addAll(beanList);
        startTask();
    }

    /**
     * 检查是否有打印权限
     */
    public boolean canDoTask() {
        return canDoTask(false);
    }

    /**
     * 检查是否有打印任务权限
     *
     * @param notify 是否提示
     */
    public abstract boolean canDoTask(boolean notify);


    protected void checkValidData() {

    }

    /**
     * 开启打印任务!<br>
     * 每接到一个打印任务，就循环判断是否继续执行。<br>
     * 子线程循环消化打印列表。
     */
    protected void startTask() {

        try {
            // Any exception from this subclass hook is swallowed so that it never blocks the
            // queue.
            checkValidData();
        } catch (Exception e) {

        }
        if (beanList.isEmpty()) {
            return;
        }


        // When printing is refused, the queued beans stay in the list, and the next execute() call
        // tries again.
        if (!canDoTask(true)) {
            // 不可以打印，记录最后一条任务的打印失败

            try {
                // The last bean is cast to TicketPrintBean and recorded with status 3. For any
                // other bean type, the cast fails and is only printed.
                PrintUtils.savePrintRecord(
                        (TicketPrintBean)
                                beanList.get(beanList.size() - 1), 3);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return;
        }

        Bean bean = null;
        try {
            // remove takes and returns the head in one call, so two threads cannot take the same
            // bean. An exception here just ends this pass.
            bean = beanList.remove(0);
        } catch (Exception e) {

        }
        // An empty queue or a failed removal ends the chain for this thread.
        if (bean == null) {
            return;
        }

        final Bean taskBean = bean;
        threadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    doTask(taskBean);
                    // Code 0 is sent once doTask returns without throwing.
                    notifyMsg(0, I18nUtils.getString(R.string.fa_qi_ren_wu_cheng_gong_bu_dai_biao_ren_wu_zhi_xing_cheng_gong));
                } catch (DeviceException e) {
                    e.printStackTrace();
                    // A DeviceException's code and message are passed on to the listener.
                    notifyMsg(e.getErrorCode(), e.getMessage());
                } catch (Exception e) {
                    // Other exceptions are only logged, and the listener is not told.
                    Log.e(getClass().getSimpleName(), "打印有异常了！", e);
                }
                // 子线程循环
                startTask();
            }
        });
    }

    protected abstract void doTask(Bean bean) throws DeviceException;

    public void setOnPrintListener(OnPrintListener onPrintListener) {
        this.onPrintListener = onPrintListener;
    }

    /**
     * 通知消息
     *
     * @param code 结果代码
     * @param msg  消息内容
     */
    protected void notifyMsg(final int code, final String msg) {
        // With no listener set, the result is dropped. Otherwise the callback runs through
        // SSDeviceManager.runUI.
        if (onPrintListener != null) {
            SSDeviceManager.getInstance().runUI(new Runnable() {
                @Override
                public void run() {
                    onPrintListener.onPrintResult(code, msg);
                }
            });
        }
    }


    public void clearTasks() {
        // Beans already handed to the executor still run after this clear.
        beanList.clear();
    }

    public List<Action> getActions() {
        return actions;
    }

    public boolean isCanTask() {
        // Returns true if at least one non-null action reports isCanTask. An empty list returns
        // false.
        if (!actions.isEmpty()) {
            for (Action action : actions) {
                if (action != null && action.isCanTask()) {
                    return true;
                }
            }
        }
        return false;
    }
}
