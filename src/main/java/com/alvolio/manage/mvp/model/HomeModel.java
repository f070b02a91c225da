/*
 * Model for HomeContract, with no members beyond those IModel declares.
 */
package com.alvolio.manage.mvp.model;

import com.alvolio.manage.mvp.contract.HomeContract;

public class HomeModel implements HomeContract.Model {
}
