/*
 * Maps a list response into ListDTO items. One ListDTO class serves debts, applications, folk
 * records and plans, so each screen reads only its own fields and the rest stay null. Plans nest
 * PayOrders. The adapters interpret the string codes: DeptRecordAdapter maps type and status,
 * AddDebtAdapter checks type "1", and DeptExpandAdapter reads signStatus and payOrders and parses
 * id as an int.
 */
package com.prinevia.dept.bean;

import java.util.List;

/**
 * The list wrapper of /userDebt/applyList, /userDebt/debtList, /userAdjust/list and
 * /userProgram/programList.
 */
public class DeptBean {

    /**
     * May be null; both DeptExpandAdapter.setData and AppAdapter.setData replace a null list with
     * an empty one.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * One debt, application, folk record or plan group. type: 0 card, 1 online loan, 2 business,
     * 3 folk; status: 0 submitted, 1 handling, 2 done.
     */
    public static class ListDTO {

        /**
         * Kept as a string, yet DeptExpandAdapter parses it with Integer.parseInt, so plan ids
         * must be decimal digits.
         */
        private String id;
        /**
         * Codes are strings and are compared with equals against values such as "1", never as
         * numbers.
         */
        private String type;
        private String realname;
        private String platform;
        /**
         * Amounts stay strings and are shown as sent; the adapters do no parsing or rounding.
         */
        private String amount;
        /**
         * overdue is primitive and reads false when unset, while sue, collection, lawyerLetter and
         * repaidThisMonth are boxed and can be null, which callers must check before unboxing.
         */
        private boolean overdue;
        private String overdueTime;
        private Boolean sue;
        private Boolean collection;
        private Boolean lawyerLetter;
        private String overdueImg;
        private String remainingAmount;
        private String arrivalAmount;
        private String monthlyAmount;
        private String loanTerm;
        private String repaidTerm;
        private String loanTime;
        private String repaymentDate;
        private Boolean repaidThisMonth;
        private String contactPhone;
        private String weType;
        private String weBelongType;
        /**
         * weName and otherName are shown only by DeptRecordAdapter in folk mode.
         */
        private String weName;
        private String otherType;
        private String otherBelongType;
        private String otherName;
        private String status;
        /**
         * Epoch milliseconds, formatted by DeptRecordAdapter; 0 when unset.
         */
        private long addTime;
        private String programName;
        private String serviceAmount;
        private String depositAmount;
        /**
         * "1" means signed to DeptExpandAdapter; any other value shows the plan as waiting to
         * sign.
         */
        private String signStatus;
        /**
         * Null when a plan has no orders; DeptExpandAdapter reads it as an empty list.
         */
        private List<PayOrders> payOrders;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getRealname() {
            return realname;
        }

        public String getPlatform() {
            return platform;
        }

        public String getAmount() {
            return amount;
        }

        public boolean isOverdue() {
            return overdue;
        }

        public String getOverdueTime() {
            return overdueTime;
        }

        public Boolean getSue() {
            return sue;
        }

        public Boolean getCollection() {
            return collection;
        }

        public Boolean getLawyerLetter() {
            return lawyerLetter;
        }

        public String getOverdueImg() {
            return overdueImg;
        }

        public String getRemainingAmount() {
            return remainingAmount;
        }

        public String getArrivalAmount() {
            return arrivalAmount;
        }

        public String getMonthlyAmount() {
            return monthlyAmount;
        }

        public String getLoanTerm() {
            return loanTerm;
        }

        public String getRepaidTerm() {
            return repaidTerm;
        }

        public String getLoanTime() {
            return loanTime;
        }

        public String getRepaymentDate() {
            return repaymentDate;
        }

        public Boolean getRepaidThisMonth() {
            return repaidThisMonth;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getWeType() {
            return weType;
        }

        public String getWeBelongType() {
            return weBelongType;
        }

        public String getWeName() {
            return weName;
        }

        public String getOtherType() {
            return otherType;
        }

        public String getOtherBelongType() {
            return otherBelongType;
        }

        public String getOtherName() {
            return otherName;
        }

        public String getStatus() {
            return status;
        }

        public long getAddTime() {
            return addTime;
        }

        public String getProgramName() {
            return programName;
        }

        public String getServiceAmount() {
            return serviceAmount;
        }

        public String getDepositAmount() {
            return depositAmount;
        }

        public String getSignStatus() {
            return signStatus;
        }

        public List<PayOrders> getPayOrders() {
            return payOrders;
        }
    }

    /**
     * One pay order of a plan. status: 0 unpaid, 1 paid, 2 instalments; signStatus "1" signed.
     */
    public static class PayOrders {

        /**
         * Unlike ListDTO.id this id is an int, so it reads 0 when unset.
         */
        private int id;
        private String programName;
        private String realname;
        private String handler;
        private String platform;
        private String debtAmount;
        private String num;
        private String title;
        private String orderNo;
        private long addTime;
        /**
         * An int compared numerically by DeptExpandAdapter, which labels any value outside 0 to 2
         * as 待签约.
         */
        private int status;
        private String amount;
        /**
         * Each order carries its own signStatus; DeptExpandAdapter shows the pay button only when
         * it is "1", whatever the plan's signStatus says.
         */
        private String signStatus;

        public int getId() {
            return id;
        }

        public String getProgramName() {
            return programName;
        }

        public String getRealname() {
            return realname;
        }

        public String getHandler() {
            return handler;
        }

        public String getPlatform() {
            return platform;
        }

        public String getDebtAmount() {
            return debtAmount;
        }

        public String getNum() {
            return num;
        }

        public String getTitle() {
            return title;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public long getAddTime() {
            return addTime;
        }

        public int getStatus() {
            return status;
        }

        public String getAmount() {
            return amount;
        }

        public String getSignStatus() {
            return signStatus;
        }
    }
}
