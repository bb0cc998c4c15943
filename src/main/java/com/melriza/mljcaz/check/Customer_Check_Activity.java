package com.melriza.mljcaz.check;

import com.melriza.mljcaz.activity.Customer_Service_Activity;

/**
 * 联系客服 of the review mode: the same feedback form as Customer_Service_Activity.
 */
public class Customer_Check_Activity extends Customer_Service_Activity {
}
