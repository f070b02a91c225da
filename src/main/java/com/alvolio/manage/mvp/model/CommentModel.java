/*
 * Model for CommentContract, with no members beyond those IModel declares.
 */
package com.alvolio.manage.mvp.model;

import com.alvolio.manage.mvp.contract.CommentContract;

public class CommentModel implements CommentContract.Model {
}
