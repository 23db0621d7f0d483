/*
 * Holds a request and the throwable it failed with; it is built only through Builder, since the
 * constructor is private, and any field left unset stays null.
 */
package app.net;

class RequestFailure {
    /**
     * 请求类
     */
    private final Request request;

    /**
     * 异常原因
     */
    private final Throwable throwable;


    public Throwable getThrowable() {
        return throwable;
    }

    public Request getRequest() {
        return request;
    }

    /**
     * Copies the builder's fields once, so setter calls on the builder after a build leave the
     * built failure unchanged.
     */
    private RequestFailure(Builder builder) {
        this.request = builder.request;
        this.throwable = builder.throwable;
    }

    public static class Builder {
        private Request request;

        private Throwable throwable;

        public RequestFailure build() {
            return new RequestFailure(this);
        }

        /**
         * Setters return the builder for chaining, and each build call gives a new object.
         */
        public Builder setThrowable(Throwable throwable) {
            this.throwable = throwable;
            return this;
        }

        public Builder setRequest(Request request) {
            this.request = request;
            return this;
        }
    }
}
