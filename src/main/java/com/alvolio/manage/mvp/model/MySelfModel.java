/*
 * Model for MySelfContract, with no members beyond those IModel declares.
 */
package com.alvolio.manage.mvp.model;

import com.alvolio.manage.mvp.contract.MySelfContract;

public class MySelfModel implements MySelfContract.Model {
}
