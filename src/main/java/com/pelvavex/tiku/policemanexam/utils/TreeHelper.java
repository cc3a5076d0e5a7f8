/*
 * Turns the nested DataSpecialBean lists from the server into Node objects linked by parent and
 * children. It also keeps the list of rows a RecyclerView shows as nodes expand and collapse.
 * converData2Node builds one flat list of every node, with each parent before its children.
 * filterVisableDatas picks the shown rows from that list in the same order, and expandOrCollapse
 * flips a node, refreshes the list and notifies the adapter.
 */
package com.pelvavex.tiku.policemanexam.utils;

import android.support.v7.widget.RecyclerView;

import com.pelvavex.tiku.policemanexam.bean.DataSpecialBean;
import com.pelvavex.tiku.policemanexam.bean.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * 最终组合好树形结构数据的类
 */

public class TreeHelper {

    /**
     * 把后台返回的每一个集合转换成我的Node格式
     */
    public List<Node> converData2Node(List<DataSpecialBean> datas) {
        // Each top-level bean becomes a root node, and the walk is depth-first; for beans A with
        // child A1, then B, the list is [A, A1, B].
        List<Node> mAllNodes = new ArrayList<>();
        for (DataSpecialBean data : datas) {
            Node node = new Node();
            node.setId(data.getId());
            node.setFid(data.getFid());
            node.setTotal(data.getTotal());
            node.setIsRoot(true);
            node.setPid_id(data.getPid_id());
            node.setName(data.getName());
            mAllNodes.add(node);
            setChildernData(node, data, mAllNodes);
        }
        return mAllNodes;
    }

    /**
     * 添加子类集合
     */
    private void setChildernData(Node node, DataSpecialBean data, List<Node> mAllNodes) {
        // getCode is read without a null check, so each bean needs a non-null child list; an empty
        // list marks the node as a leaf.
        List<DataSpecialBean> codes = data.getCode();
        if (codes.size() > 0) {
            List<Node> childNodes = new ArrayList<>();
            for (DataSpecialBean codeBean : codes) {
                Node childNode = new Node();
                childNode.setId(codeBean.getId());
                childNode.setFid(codeBean.getFid());
                childNode.setTotal(codeBean.getTotal());
                childNode.setIsRoot(false);
                childNode.setPid_id(codeBean.getPid_id());
                childNode.setParent(node);
                childNode.setName(codeBean.getName());
                childNodes.add(childNode);
                mAllNodes.add(childNode);
                if (codeBean.getCode().size() > 0) {
                    setChildernData(childNode, codeBean, mAllNodes);
                } else {
                    childNode.setLeaf(true);
                }
            }
            node.setChildren(childNodes);
        } else {
            node.setLeaf(true);
        }
    }

    /**
     * 点击item的事件
     */
    public void expandOrCollapse(int position, List<Node> mVisableNodes, List<Node> mAllNodes, RecyclerView.Adapter adapter) {
        // position indexes the visible list, not mAllNodes. A click on a leaf changes nothing.
        Node n = mVisableNodes.get(position);
        if (n != null) {//排除传入参数错误异常
            if (!n.isLeaf()) {//如果是父节点，收起展开
                n.setExpand(!n.isExpand());
                // Collapsing a node also collapses its expanded descendants, so reopening it later
                // shows only its direct children.
                if (!n.isExpand()) {
                    setChildrenExpand(n);
                }
                //过滤出需要显示的Node
                filterVisableDatas(mVisableNodes, mAllNodes);
                //通知适配器
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void filterVisableDatas(List<Node> mVisableNodes, List<Node> mAllNodes) {
        // The visible list is cleared and refilled in place, so the adapter keeps the same list
        // object. Because mAllNodes is in depth-first order, the rows keep tree order.
        mVisableNodes.clear();
        for (Node node : mAllNodes) {
            if (node.isParentExpand() || node.isRoot()) {
                mVisableNodes.add(node);
            }
        }
    }

    private void setChildrenExpand(Node n) {
        List<Node> nodes = n.getChildren();
        // Only non-leaf children that are expanded are collapsed and recursed into; getChildren
        // must not be null.
        if (nodes.size() > 0) {
            for (Node node : nodes) {
                if (!node.isLeaf() && node.isExpand()) {
                    node.setExpand(false);
                    setChildrenExpand(node);
                }
            }
        }
    }
}
