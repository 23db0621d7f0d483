/*
 * Holds a response with an int code, a message and one DataBean for a single comment. The DataBean
 * carries the comment's text, id, counts, praise status, time, delete-permission field and author
 * data, plus a list of ReplyListBean entries. To read a thread a caller goes through getData() and
 * then getReplyList(), and either may return null if it was never set. None of these classes
 * implements Serializable, unlike the similar nested types in TopicDetailsBean, so this tree
 * cannot go through Java serialization.
 */
package com.galdara.commonbase.baselib.bean.circleBean;

import java.util.List;

public class ReplyDetailsBean {

    /**
     * An int defaults to 0 when never set, so a zero code cannot be told apart from a missing one.
     */
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Declared as a static nested class, so a DataBean can be created and filled without any
     * ReplyDetailsBean instance.
     */
    public static class DataBean {

        private String commentContent;
        private String commentID;
        /**
         * Both counts are Strings. Showing them needs no parsing, but changing them locally means
         * parsing first and handling null or non-numeric text.
         */
        private String commentNumber;
        private String commentPraiseNumber;
        /**
         * Praise status is text rather than a boolean. A local toggle must write a new String, and
         * null stays distinct from every value.
         */
        private String commentPraiseStatus;
        private String commentTime;
        /**
         * Delete permission is also a String, so any gate on a delete action compares text; this
         * class attaches no meaning to its values.
         */
        private String delCommentAuth;
        private String userID;
        private String userImage;
        private String userName;
        /**
         * The list is stored and returned by reference without copying, so appending through
         * getReplyList() changes this bean directly. When it is null, a caller must set a new list
         * first.
         */
        private List<ReplyListBean> replyList;

        public String getCommentContent() {
            return commentContent;
        }

        public String getCommentID() {
            return commentID;
        }

        public String getCommentNumber() {
            return commentNumber;
        }

        public String getCommentPraiseNumber() {
            return commentPraiseNumber;
        }

        public String getCommentPraiseStatus() {
            return commentPraiseStatus;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public String getDelCommentAuth() {
            return delCommentAuth;
        }

        public String getUserID() {
            return userID;
        }

        public String getUserImage() {
            return userImage;
        }

        public String getUserName() {
            return userName;
        }

        public List<ReplyListBean> getReplyList() {
            return replyList;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public void setCommentID(String commentID) {
            this.commentID = commentID;
        }

        public void setCommentNumber(String commentNumber) {
            this.commentNumber = commentNumber;
        }

        public void setCommentPraiseNumber(String commentPraiseNumber) {
            this.commentPraiseNumber = commentPraiseNumber;
        }

        public void setCommentPraiseStatus(String commentPraiseStatus) {
            this.commentPraiseStatus = commentPraiseStatus;
        }

        public void setCommentTime(String commentTime) {
            this.commentTime = commentTime;
        }

        public void setDelCommentAuth(String delCommentAuth) {
            this.delCommentAuth = delCommentAuth;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public void setUserImage(String userImage) {
            this.userImage = userImage;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setReplyList(List<ReplyListBean> replyList) {
            this.replyList = replyList;
        }

        /**
         * Each reply has its own praise number, praise status and delete-permission field,
         * matching those on the comment. It also has hitRecoveryUserID and hitRecoveryUserName,
         * which are held apart from the replyUser fields.
         */
        public static class ReplyListBean {

            /**
             * The reply time is named createTime, while the comment level uses commentTime. Both
             * are Strings, so sorting by time needs the caller to parse them.
             */
            private String createTime;
            private String delReplyAuth;
            private String hitRecoveryUserID;
            private String hitRecoveryUserName;
            private String replyContent;
            private String replyID;
            /**
             * These praise fields are set independently of the comment-level ones; updating one
             * pair does not touch the other.
             */
            private String replyPraiseNumber;
            private String replyPraiseStatus;
            /**
             * replyType is free text with no check here, so any branching on it must handle null
             * and unexpected values in the caller.
             */
            private String replyType;
            private String replyUserID;
            private String replyUserImage;
            private String replyUserName;

            public String getCreateTime() {
                return createTime;
            }

            public String getDelReplyAuth() {
                return delReplyAuth;
            }

            public String getHitRecoveryUserID() {
                return hitRecoveryUserID;
            }

            public String getHitRecoveryUserName() {
                return hitRecoveryUserName;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public String getReplyID() {
                return replyID;
            }

            public String getReplyPraiseNumber() {
                return replyPraiseNumber;
            }

            public String getReplyPraiseStatus() {
                return replyPraiseStatus;
            }

            public String getReplyType() {
                return replyType;
            }

            public String getReplyUserID() {
                return replyUserID;
            }

            public String getReplyUserImage() {
                return replyUserImage;
            }

            public String getReplyUserName() {
                return replyUserName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDelReplyAuth(String delReplyAuth) {
                this.delReplyAuth = delReplyAuth;
            }

            public void setHitRecoveryUserID(String hitRecoveryUserID) {
                this.hitRecoveryUserID = hitRecoveryUserID;
            }

            public void setHitRecoveryUserName(String hitRecoveryUserName) {
                this.hitRecoveryUserName = hitRecoveryUserName;
            }

            public void setReplyContent(String replyContent) {
                this.replyContent = replyContent;
            }

            public void setReplyID(String replyID) {
                this.replyID = replyID;
            }

            public void setReplyPraiseNumber(String replyPraiseNumber) {
                this.replyPraiseNumber = replyPraiseNumber;
            }

            public void setReplyPraiseStatus(String replyPraiseStatus) {
                this.replyPraiseStatus = replyPraiseStatus;
            }

            public void setReplyType(String replyType) {
                this.replyType = replyType;
            }

            public void setReplyUserID(String replyUserID) {
                this.replyUserID = replyUserID;
            }

            public void setReplyUserImage(String replyUserImage) {
                this.replyUserImage = replyUserImage;
            }

            public void setReplyUserName(String replyUserName) {
                this.replyUserName = replyUserName;
            }
        }
    }
}
