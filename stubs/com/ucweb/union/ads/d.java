// Stand-in for the union ads SDK ad request (outside code): d.a().a(slotId).a() builds one.
package com.ucweb.union.ads;

public final class d {
    public final String slotId;

    private d(String slotId) {
        this.slotId = slotId;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private String slotId;

        public Builder a(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public d a() {
            return new d(slotId);
        }
    }
}
