/*
 * Holds a response with an int code, a message and one DataBean describing a topic. The DataBean
 * covers the topic's circle, place, text, media, time, author, praise status, delete permission
 * and share link, plus a list of CommentListBean entries that each hold their own ReplyListBean
 * list. To read the thread a caller goes through getData(), then getCommentList(), then each
 * comment's getReplyList(), and any of these may be null if never set. Every level implements
 * Serializable, so the whole three-level tree can be serialized. A field of a non-serializable
 * type added anywhere would make that fail at run time.
 */
package com.galdara.commonbase.baselib.bean.circleBean;

import java.io.Serializable;
import java.util.List;

public class TopicDetailsBean implements Serializable {

    /**
     * A primitive int, so an unset code reads 0 and cannot be told apart from a real zero.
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
     * Declared as a static nested class and Serializable, so a DataBean can be created on its own
     * and serialized with or without the outer response.
     */
    public static class DataBean implements Serializable {

        private String circleName;
        private String city;
        private String delTopicAuth;
        /**
         * firstFrame and topicVideo are independent Strings with no link enforced here, so either
         * may be null while the other is set.
         */
        private String firstFrame;
        /**
         * Latitude and longitude are Strings. Using them as coordinates needs Double.parseDouble
         * or similar, which throws NumberFormatException on non-numeric text and
         * NullPointerException on null.
         */
        private String latitude;
        private String location;
        private String longitude;
        /**
         * The share link is stored exactly as given, with no format check.
         */
        private String shareUrl;
        private String topicContent;
        /**
         * Praise status and delete permission are Strings like the rest, so any toggle or gate
         * compares text. The topic has a praise status but no praise count, unlike
         * CommentListBean, which has both.
         */
        private String topicPraiseStatus;
        private String topicTime;
        private String topicVideo;
        private String userID;
        private String userImage;
        private String userName;
        /**
         * Both lists are stored and returned by reference, so editing a list returned by a getter
         * edits this bean. topicImages holds plain Strings in list order.
         */
        private List<CommentListBean> commentList;
        private List<String> topicImages;

        public String getCircleName() {
            return circleName;
        }

        public String getCity() {
            return city;
        }

        public String getDelTopicAuth() {
            return delTopicAuth;
        }

        public String getFirstFrame() {
            return firstFrame;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLocation() {
            return location;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getTopicContent() {
            return topicContent;
        }

        public String getTopicPraiseStatus() {
            return topicPraiseStatus;
        }

        public String getTopicTime() {
            return topicTime;
        }

        public String getTopicVideo() {
            return topicVideo;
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

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public List<String> getTopicImages() {
            return topicImages;
        }

        public void setCircleName(String circleName) {
            this.circleName = circleName;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDelTopicAuth(String delTopicAuth) {
            this.delTopicAuth = delTopicAuth;
        }

        public void setFirstFrame(String firstFrame) {
            this.firstFrame = firstFrame;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setTopicContent(String topicContent) {
            this.topicContent = topicContent;
        }

        public void setTopicPraiseStatus(String topicPraiseStatus) {
            this.topicPraiseStatus = topicPraiseStatus;
        }

        public void setTopicTime(String topicTime) {
            this.topicTime = topicTime;
        }

        public void setTopicVideo(String topicVideo) {
            this.topicVideo = topicVideo;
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

        public void setCommentList(List<CommentListBean> commentList) {
            this.commentList = commentList;
        }

        public void setTopicImages(List<String> topicImages) {
            this.topicImages = topicImages;
        }

        /**
         * Each comment has the same fields as ReplyDetailsBean.DataBean plus replyNumber. That
         * lets a comment report a reply count separate from the size of its replyList, and nothing
         * here keeps the two in step.
         */
        public static class CommentListBean implements Serializable {

            private String commentContent;
            private String commentID;
            private String commentNumber;
            /**
             * Praise number and status are separate Strings. Changing the status locally does not
             * adjust the number, so a caller that toggles praise must update both.
             */
            private String commentPraiseNumber;
            private String commentPraiseStatus;
            private String commentTime;
            /**
             * Delete permission is kept per comment, apart from the topic's delTopicAuth, so
             * checking one says nothing about the other.
             */
            private String delCommentAuth;
            private String replyNumber;
            private String userID;
            private String userImage;
            private String userName;
            /**
             * Null until set, and nothing here substitutes an empty list, so callers that iterate
             * must guard for null.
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

            public String getReplyNumber() {
                return replyNumber;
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

            public void setReplyNumber(String replyNumber) {
                this.replyNumber = replyNumber;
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
             * Replies at this level have no createTime, praise or delete-permission fields, unlike
             * ReplyDetailsBean.ReplyListBean, so code reading inline replies cannot get those
             * values from this type.
             */
            public static class ReplyListBean implements Serializable {

                /**
                 * The hitRecovery pair is kept apart from the replyUser fields. Either pair may be
                 * null on its own, and nothing checks that an id and a name belong together.
                 */
                private String hitRecoveryUserID;
                private String hitRecoveryUserName;
                private String replyContent;
                private String replyID;
                /**
                 * replyType is free text with no check here, so callers that branch on it must
                 * handle null and unknown values.
                 */
                private String replyType;
                private String replyUserID;
                private String replyUserImage;
                private String replyUserName;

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
}
