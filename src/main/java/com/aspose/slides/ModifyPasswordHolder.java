/*
 * Holds a password record for modifying a document and checks candidate passwords against its
 * stored text by exact string equality.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.StringUtil;

class ModifyPasswordHolder
{
	private com.aspose.slides.internal.textmaster.ChildRecord password = null;

	/**
	 * The visitor runs only when a record is held.
	 */
	public final void applyPassword(PasswordVisitor visitor)
	{
		if (password == null)
		{
			return;
		}

		visitor.visit(password);
	}

	/**
	 * A record without a modify password leaves any password already held untouched instead of
	 * clearing it.
	 */
	public final void loadPassword(com.aspose.slides.internal.textmaster.DocumentRecord wbProt)
	{
		if (wbProt.getModifyPassword() == null)
		{
			return;
		}
		password = new com.aspose.slides.internal.textmaster.ChildRecord(wbProt.getModifyPassword().getPassword(), wbProt.getModifyPassword().getPasswordKind());
	}

	public final void setPassword(String text)
	{
		// Passwords set here always carry kind 3; loaded ones keep the record's kind.
		password = new com.aspose.slides.internal.textmaster.ChildRecord(text, (short)3);
	}

	public final boolean hasPassword()
	{
		return password != null;
	}

	public final void clearPassword()
	{
		password = null;
	}

	public final boolean checkPassword(String modifyPassword)
	{
		if (StringUtil.isNullOrEmpty(modifyPassword))
		{
			return false;
		}

		if (password != null)
		{
			return StringUtil.areEqual(password.getPassword(), modifyPassword);
		}

		return false;
	}

	abstract static class PasswordVisitor extends com.aspose.slides.ms.System.Delegate
	{
		public abstract void visit(com.aspose.slides.internal.textmaster.ChildRecord cryptoRec);
	}
}
