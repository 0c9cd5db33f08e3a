/*
 * One payable fee line, passed between screens as a Parcelable. writeToParcel writes the nine
 * fields in a fixed order, and the Parcel constructor, called by CREATOR, reads them back in that
 * same order.
 */
package com.torvifen.ui.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** One payable fee line; isChoose holds "1" (chosen) or "0". */
public class TPayableDetailsInfoAppX implements Parcelable {
    private int id;
    private String ftype;
    private double inputMoney;
    private double fee;
    private double payMoney;
    private String remark;
    private String feeType_Name;
    /**
     * Public as well as having accessors, and a String rather than a boolean; a null value still
     * parcels, because writeString accepts null.
     */
    public String isChoose;
    private boolean isFee;

    public TPayableDetailsInfoAppX() {
    }

    /**
     * Reads in exactly writeToParcel's order; a field added to one must be added at the same place
     * in the other, or every later field reads the wrong bytes.
     */
    protected TPayableDetailsInfoAppX(Parcel in) {
        id = in.readInt();
        ftype = in.readString();
        inputMoney = in.readDouble();
        fee = in.readDouble();
        payMoney = in.readDouble();
        remark = in.readString();
        feeType_Name = in.readString();
        isChoose = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        isFee = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(ftype);
        dest.writeDouble(inputMoney);
        dest.writeDouble(fee);
        dest.writeDouble(payMoney);
        dest.writeString(remark);
        dest.writeString(feeType_Name);
        dest.writeString(isChoose);
        dest.writeByte((byte) (isFee ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<TPayableDetailsInfoAppX> CREATOR = new Creator<TPayableDetailsInfoAppX>() {
        @Override
        public TPayableDetailsInfoAppX createFromParcel(Parcel in) {
            return new TPayableDetailsInfoAppX(in);
        }

        @Override
        public TPayableDetailsInfoAppX[] newArray(int size) {
            return new TPayableDetailsInfoAppX[size];
        }
    };

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getFtype() { return ftype; }
    public void setFtype(String ftype) { this.ftype = ftype; }
    public double getInputMoney() { return inputMoney; }
    public void setInputMoney(double inputMoney) { this.inputMoney = inputMoney; }
    /**
     * fee, payMoney, feeType_Name and isFee have getters but no setters here.
     */
    public double getFee() { return fee; }
    public double getPayMoney() { return payMoney; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getFeeType_Name() { return feeType_Name; }
    public String isChoose() { return isChoose; }
    public void setChoose(String choose) { isChoose = choose; }
    public boolean isFee() { return isFee; }
}
