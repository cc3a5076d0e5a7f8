/*
 * Shows a collapsible tree of practice subjects in a RecyclerView. TreeHelper turns the
 * DataSpecialBean list into Node objects held in mAllNodes, then filters the visible ones into
 * mVisableNodes. mVisableNodes sets the item count and supplies the node for each bind. Tapping a
 * row's expand area hands the position, both lists and this adapter to TreeHelper to expand or
 * collapse that node. The type given at construction decides whether totals and the scan icon
 * appear. Answer taps go to an optional OnAnswerClickListener together with the node and type.
 */
package com.pelvavex.tiku.policemanexam.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.tiku.policemanexam.ExamParsingActivity;
import com.pelvavex.tiku.policemanexam.R;
import com.pelvavex.tiku.policemanexam.bean.DataSpecialBean;
import com.pelvavex.tiku.policemanexam.bean.Node;
import com.pelvavex.tiku.policemanexam.utils.ToastUtil;
import com.pelvavex.tiku.policemanexam.utils.TreeHelper;

import java.util.ArrayList;
import java.util.List;

public class SpecialPracticeAdapter extends RecyclerView.Adapter {

    private Activity mActivity;
    private final LayoutInflater inflater;
    private TreeHelper treeHelper;
    /**
     * Holds the rows currently on screen. It is handed to TreeHelper with mAllNodes on every
     * expand or collapse, and getmVisableNodes returns it.
     */
    private List<Node> mVisableNodes;
    private final List<Node> mAllNodes;
    /**
     * Type 1 shows totals and the scan icon; type 2 shows totals and swaps the right-hand icon;
     * any other value shows neither.
     */
    private int type;

    public SpecialPracticeAdapter(Activity activity, List<DataSpecialBean> datas, int type) {
        mActivity = activity;
        inflater = LayoutInflater.from(mActivity);
        treeHelper = new TreeHelper();
        // The list must exist before filterVisableDatas fills it.
        mVisableNodes = new ArrayList<>();
        //把数据转换成带层级关系的list集合
        mAllNodes = treeHelper.converData2Node(datas);
        //过滤出可见的条目
        treeHelper.filterVisableDatas(mVisableNodes, mAllNodes);
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_special_practice, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.show(position);
    }

    @Override
    public int getItemCount() {
        return mVisableNodes.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_error_look)
        ImageView ivErrorLook;
        @BindView(R.id.rl_expand)
        RelativeLayout rlExpand;
        @BindView(R.id.ll_answer)
        LinearLayout llAnswer;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.topLine)
        ImageView topLine;
        @BindView(R.id.iv_node)
        ImageView ivNode;
        @BindView(R.id.view_thin_divide)
        View viewThinDivide;
        @BindView(R.id.view_rough_divide)
        View viewRoughDivide;
        @BindView(R.id.bottomLine)
        ImageView bottomLine;
        @BindView(R.id.iv_right)
        ImageView ivRight;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void show(final int position) {

            final Node node = mVisableNodes.get(position);
            //显示题目总数
            if (type == 1 || type == 2) {
                String total = node.getTotal();
                tvTotal.setVisibility(View.VISIBLE);
                tvTotal.setText(total + "题");
            }

            //显示扫一扫图标
            if (type == 1) {
                ivErrorLook.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                ivRight.setImageResource(R.drawable.mywrongsubject_scan_selector);
            }


            String name = node.getName();
            tvName.setText(name);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Converts 13dp to pixels for the current screen density. At density 3.0 this gives 39
            // px.
            int indent = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13, mActivity.getResources().getDisplayMetrics());
            // Root rows take no indent; they set their params too, as a recycled holder keeps a
            // child's.
            layoutParams.leftMargin = node.isRoot() ? 0 : indent;
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            //区分节点类型，设置不同图标
            if (node.isRoot() && node.isExpand() && !node.isLeaf()) {
                ivNode.setImageResource(R.drawable.cengji_sub1);
                ivNode.setLayoutParams(layoutParams);
                topLine.setVisibility(View.GONE);
            } else if (!node.isRoot() && node.isLeaf()) {
                ivNode.setImageResource(R.drawable.cengji_add3);
                ivNode.setLayoutParams(layoutParams);
                topLine.setVisibility(View.VISIBLE);
            } else if (!node.isExpand() && !node.isRoot() && !node.isLeaf()) {
                ivNode.setImageResource(R.drawable.cengji_add2);
                ivNode.setLayoutParams(layoutParams);
                topLine.setVisibility(View.VISIBLE);
            } else if (!node.isExpand() && !node.isRoot() && node.isLeaf()) {
                ivNode.setImageResource(R.drawable.cengji_add3);
                ivNode.setLayoutParams(layoutParams);
                topLine.setVisibility(View.VISIBLE);
            } else if (node.isExpand() && !node.isRoot() && !node.isLeaf()) {
                ivNode.setImageResource(R.drawable.cengji_sub2);
                ivNode.setLayoutParams(layoutParams);
                topLine.setVisibility(View.VISIBLE);
            } else {
                if (node.isLeaf()) {
                    ivNode.setImageResource(R.drawable.cengji_add3);
                } else {
                    ivNode.setImageResource(R.drawable.cengji_add1);
                }
                ivNode.setLayoutParams(layoutParams);
                topLine.setVisibility(View.GONE);
            }

            //设置虚线及粗线
            if (position == mVisableNodes.size() - 1) {
                bottomLine.setVisibility(View.GONE);
                viewRoughDivide.setVisibility(View.VISIBLE);
                viewThinDivide.setVisibility(View.GONE);
            } else {
                // Reading position + 1 stays in range because the last row was handled above.
                if (mVisableNodes.get(position + 1).isRoot()) {
                    bottomLine.setVisibility(View.GONE);
                    viewRoughDivide.setVisibility(View.VISIBLE);
                    viewThinDivide.setVisibility(View.GONE);
                } else {
                    bottomLine.setVisibility(View.VISIBLE);
                    viewRoughDivide.setVisibility(View.GONE);
                    viewThinDivide.setVisibility(View.VISIBLE);
                }
            }

            //展开或收起当前节点
            rlExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    treeHelper.expandOrCollapse(position, mVisableNodes, mAllNodes, SpecialPracticeAdapter.this);
                }
            });

            //回调答题点击
            llAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAnswerClickListener != null) {
                        onAnswerClickListener.setAnswerClick(node, type);
                    }
                }
            });

            //跳转到错题扫一扫界面
            ivErrorLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getTotal must not return null. A total of "0" shows a toast instead of
                    // opening ExamParsingActivity. Otherwise it opens with mode 3, the node's pid
                    // id, "0" and the node name.
                    if (node.getTotal().equals("0")) {
                        new ToastUtil(mActivity, "当前科目没有试题");
                    } else {
                        ExamParsingActivity.actionECParse(mActivity, 3, node.getPid_id(), "0", node.getName());
                    }
                }
            });
        }
    }


    /**
     * Null until setOnAnswerClickListener is called; answer taps are ignored while it is null.
     */
    private OnAnswerClickListener onAnswerClickListener;

    public interface OnAnswerClickListener {
        void setAnswerClick(Node node, int type);
    }

    public void setOnAnswerClickListener(OnAnswerClickListener onAnswerClickListener) {
        this.onAnswerClickListener = onAnswerClickListener;
    }

    /**
     * Returns the adapter's own list object, so changes made through it change what the adapter
     * shows.
     */
    public List<Node> getmVisableNodes() {
        return mVisableNodes;
    }
}
