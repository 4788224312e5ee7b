/*
 * Shows timed notifications: each NotifyModel's first body entry fills the row's headline, and any
 * further entries become collapsible SimpleNotifyView rows. Binding starts one five-second
 * countdown per model. Each tick stores the seconds left on the model and asks for a partial
 * rebind. The end of the countdown, or a tap on the acknowledge label, removes the model from the
 * list given to setList and refreshes every row. notifyUpdate queues a delayed full refresh
 * through a Handler and merges calls that come close together.
 */
package com.talvatia.pay.kds.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.databinding.ItemNotifyBinding;
import com.talvatia.pay.kds.model.NotifyModel;
import com.talvatia.pay.kds.views.SimpleNotifyView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class NotifyAdapter extends RecyclerView.Adapter<NotifyAdapter.NotifyHolder> {

    /**
     * Used to build the SimpleNotifyView rows and to format the acknowledge label from a string
     * resource.
     */
    Context mContext;

    RecyclerView recyclerView;

    public NotifyAdapter(Context context) {
        this.mContext = context;
        recyclerView = recyclerView;
    }

    /**
     * Created lazily on the first notifyUpdate call. The no-argument Handler constructor binds it
     * to the Looper of the calling thread, so that first call must come from a thread with a
     * Looper, normally the main thread.
     */
    MyHandler handler;

    static final int HANDLE_UPDDATE = 0x02;

    /**
     * Debounces refresh requests: a pending message is dropped before a new one is queued 300 ms
     * ahead. Calls at 0, 100 and 250 ms therefore give a single notifyDataSetChanged near 550 ms.
     */
    public void notifyUpdate() {
        if (handler == null) {
            handler = new MyHandler(this);
        }
        handler.removeMessages(HANDLE_UPDDATE);
        handler.sendEmptyMessageDelayed(HANDLE_UPDDATE, 300);
    }

    /**
     * Runs the deferred refresh on the handler's thread; it acts only on HANDLE_UPDDATE and
     * ignores other codes.
     */
    static class MyHandler extends Handler {
        NotifyAdapter adapter;

        public MyHandler(NotifyAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HANDLE_UPDDATE) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public NotifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemNotifyBinding binding = ItemNotifyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        NotifyHolder holder = new NotifyHolder(binding);
        return holder;
    }

    /**
     * Held by reference, not copied: the countdown and the acknowledge tap remove entries from
     * this same list, so the caller's list shrinks too. While it is null, getItemCount reports 0
     * and nothing is bound.
     */
    List<NotifyModel> notifyModels = null;

    public void setList(List<NotifyModel> list) {
        this.notifyModels = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(NotifyHolder holder, int position) {
        holder.setIsRecyclable(true);
        holder.update(notifyModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return notifyModels == null ? 0 : notifyModels.size();
    }

    public class NotifyHolder extends RecyclerView.ViewHolder {
        LinearLayout snLl;
        public TextView iKnowTv;//我知道了
        public TextView expandTv;   //展开

        NotifyModel model;
        int position;

        ItemNotifyBinding binding;

        public NotifyHolder(ItemNotifyBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }

        /**
         * Applies the model's isExpand flag to the label, the arrow icon and the extra rows. It
         * reads snLl, expandTv and iKnowTv, which update assigns, so it may only run after update.
         * Collapsing also clears any animation on the acknowledge label.
         */
        private void expand() {
            if (model.isExpand) {
                expandTv.setText("收起");
                binding.expandTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_expand_up, 0, 0, 0);
                snLl.setVisibility(View.VISIBLE);
            } else {
                snLl.setVisibility(View.GONE);
                expandTv.setText("展开");
                binding.expandTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_expand_down, 0, 0, 0);
                iKnowTv.clearAnimation();
            }
        }

        /**
         * Slides sourceView vertically by targetY minus sourceY, eased out over 800 ms on a
         * hardware layer. For example, a source at y 400 and a target at y 100 give a translationY
         * of -300. The x values are only logged.
         */
        private void moveViewToTargetView(View sourceView, View targetView) {
            float sourceX = sourceView.getX();
            float sourceY = sourceView.getY();
            float targetX = targetView.getX();
            float targetY = targetView.getY();
            Log.i("kxyu_e", "  布局  view :  x : " + sourceX + "   y : " + sourceY + "   targetX : " + targetX + "   targetY : " + targetY + "  ");
            sourceView.animate()
                    .translationY(-(sourceY - targetY))
                    .setDuration(800)
                    .setInterpolator(new DecelerateInterpolator())
                    .withLayer()
                    .start();
        }

        /**
         * Runs on every bind, so both click listeners are replaced and capture the model now
         * shown.
         */
        public void update(NotifyModel nm, int po) {
            this.model = nm;
            this.position = po;

            // The first body entry is the headline, so an empty body list fails here with an index
            // error.
            NotifyModel.SingleNotify singleNotify = (NotifyModel.SingleNotify) nm.getNotifyBodyList().toArray()[0];
            snLl = binding.otherNotifyLl;
            TextView notifyContent = binding.fl.findViewById(R.id.contentTv);
            TextView tableNumberTv = binding.fl.findViewById(R.id.mealCodeTv);
            TextView type = binding.fl.findViewById(R.id.notifyTypeId);
            notifyContent.setText(singleNotify.content);
            tableNumberTv.setText(singleNotify.mealCode);
            type.setText(singleNotify.nofityType);

            iKnowTv = binding.iKnowTv;
            iKnowTv.setText(mContext.getResources().getString(R.string.i_know, nm.getEndTime()));
            expandTv = binding.expandTv;
            // With a single body entry there is nothing to collapse, so the toggle is hidden.
            if (nm.getNotifyBodyList().size() == 1) {
                expandTv.setVisibility(View.GONE);
            } else {
                expandTv.setVisibility(View.VISIBLE);
            }

            //设置其它数据
            // The rows are rebuilt when the holder shows another notification than the one they
            // were added for.
            if (snLl.getTag() != nm) {
                snLl.removeAllViews();
                snLl.setTag(nm);
                // Index 0 is already the headline, so the extra rows start at 1; a list of three
                // entries gives two rows.
                for (int i = 1; i < nm.getNotifyBodyList().size(); i++) {
                    NotifyModel.SingleNotify singleNotify2 = (NotifyModel.SingleNotify) nm.getNotifyBodyList().toArray()[i];
                    SimpleNotifyView simpleNotifyView = new SimpleNotifyView(mContext);
                    simpleNotifyView.setData(singleNotify2);
                    snLl.addView(simpleNotifyView);
                }
            }

            //展开 收起
            expand();
            binding.expandTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // The flag lives on the model, so the state survives recycling and is
                    // reapplied on the next bind.
                    nm.isExpand = !nm.isExpand;
                    expand();
                }
            });
            // The countdown is stored on the model, so binding the same model again, or in another
            // holder, does not start a second timer.
            if (nm.countDownTask == null) {
                // intervalRange emits 0 to 4, one second apart, starting at once, and completes
                // right after the last value.
                nm.countDownTask = Observable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                // Ticks 0 through 4 give 5, 4, 3, 2 and 1 seconds left.
                                long second = 5 - aLong;
                                // The seconds left stay on the model; the holder now showing it
                                // redraws the label, as the holder that started the timer may show
                                // another notification by now.
                                nm.setEndTime(second);
                                // indexOf finds the model's current position, since earlier
                                // removals shift it. Passing the model as a payload requests a
                                // partial rebind of that one row.
                                notifyItemChanged(notifyModels.indexOf(nm), nm);
                            }
                        })
                        .doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                                // Removal and the refresh run on the main thread because of
                                // observeOn. The list is refreshed at once, so no layout or scroll
                                // reads positions of the longer list.
                                notifyModels.remove(nm);
                                notifyDataSetChanged();
                            }
                        }).subscribe();
            }

            iKnowTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap removes the item and ends its countdown.
                    nm.countDownTask.dispose();
                    notifyModels.remove(nm);
                    notifyDataSetChanged();
                }
            });
        }
    }


}
