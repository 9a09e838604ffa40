// Stand-in for the Baidu location SDK's Address (not served on Maven): a fix's postal address.
package com.baidu.location;

public final class Address {
    public final String address, province, city, cityCode, district, street;

    private Address(Builder b) {
        address = b.address;
        province = b.province;
        city = b.city;
        cityCode = b.cityCode;
        district = b.district;
        street = b.street;
    }

    public static class Builder {
        private String address, province, city, cityCode, district, street;

        public Builder address(String v) { address = v; return this; }

        public Builder province(String v) { province = v; return this; }

        public Builder city(String v) { city = v; return this; }

        public Builder cityCode(String v) { cityCode = v; return this; }

        public Builder district(String v) { district = v; return this; }

        public Builder street(String v) { street = v; return this; }

        public Address build() { return new Address(this); }
    }
}
