/*
 * Creates and checks the salted, iterated hash for the password to modify. createPassword fills
 * the held verifier element with a random salt, a spin count and the resulting hash.
 * matchesPassword and the static verifyPassword recompute the hash from a candidate password using
 * the element's algorithm id and compare Base64 strings. The element can also be set from outside
 * and handed to a writer callback.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.hashing.HashAlgorithm;
import com.aspose.slides.internal.odf.ModifyVerifierElement;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.ms.System.Array;
import com.aspose.slides.ms.System.ArrayCopy;
import com.aspose.slides.ms.System.BitConverter;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.StringUtil;

import java.security.SecureRandom;

class ModifyPasswordHasher
{
	/**
	 * Maps the element's algorithm id to the name given to HashAlgorithm.create; verifyPassword
	 * rejects ids not listed here before any hashing.
	 */
	private static final Dictionary<Long, String> hashAlgorithmNames = new Dictionary<Long, String>();

	static
	{
		hashAlgorithmNames.addItem((long)1, "MD2");
		hashAlgorithmNames.addItem((long)2, "MD4");
		hashAlgorithmNames.addItem((long)3, "MD5");
		hashAlgorithmNames.addItem((long)4, "SHA1");
		hashAlgorithmNames.addItem((long)5, "MAC");
		hashAlgorithmNames.addItem((long)6, "RIPEMD");
		hashAlgorithmNames.addItem((long)7, "RIPEMD160");
		hashAlgorithmNames.addItem((long)9, "HMAC");
		hashAlgorithmNames.addItem((long)12, "SHA256");
		hashAlgorithmNames.addItem((long)13, "SHA384");
		hashAlgorithmNames.addItem((long)14, "SHA512");
	}

	public static boolean verifyPassword(String password, ModifyVerifierElement data)
	{
		if (password == null)
		{
			throw new ArgumentNullException("password");
		}
		if (data == null)
		{
			throw new ArgumentNullException("data");
		}
		// The class and type must both be 1 and the id must be in the table; otherwise a
		// PptxException is thrown rather than returning false.
		if ((data.getCryptAlgorithmClass() != 1))
		{
			throw new PptxException("An unknown cryptographic algorithm class is encountered for the password to modify.");
		}
		if ((data.getCryptAlgorithmType() != 1))
		{
			throw new PptxException("An unknown cryptographic algorithm type is encountered for the password to modify.");
		}

		if (!hashAlgorithmNames.containsKey(data.getCryptAlgorithmSid()))
		{
			throw new PptxException("An unknown cryptographic hashing algorithm is encountered for the password to modify.");
		}

		byte[] saltBytes = Convert.fromBase64String(data.getSaltData());
		byte[] passwordBytes = Encoding.getInstance().getBytes(password);

		// The first hash covers the salt bytes followed by the password bytes.
		byte[] utf87Bytes = new byte[saltBytes.length + passwordBytes.length];
		ArrayCopy.copy(Array.fromJava(saltBytes), 0, Array.fromJava(utf87Bytes), 0, saltBytes.length);
		ArrayCopy.copy(Array.fromJava(passwordBytes), 0, Array.fromJava(utf87Bytes), saltBytes.length, passwordBytes.length);

		long spinCount = data.getSpinCount();

		String hashAlgorithmName = hashAlgorithmNames.get_Item(data.getCryptAlgorithmSid());
		HashAlgorithm hashDigest = getHashProvider(hashAlgorithmName);
		try
		{
			byte[] hashData = hashDigest.computeHash(utf87Bytes);

			// The spin count is read as unsigned 32 bits. Each round hashes the previous hash
			// followed by the round index's bytes, because concatBytes puts its second argument
			// first.
			for (int i = 0; (i < (0xffffffffL & spinCount)); i++)
			{
				byte[] hashInput = concatBytes(BitConverter.getBytes(i), hashData);
				hashData = hashDigest.computeHash(hashInput);
			}

			String hashString = Convert.toBase64String(hashData);

			// Matching is on the Base64 text of the final hash, so any differing byte or round
			// count yields false.
			if (StringUtil.areEqual(hashString, data.getHashData()))
			{
				return true;
			}
		}
		finally
		{
			if (hashDigest != null)
			{
				hashDigest.dispose();
			}
		}

		return false;
	}

	/**
	 * Returns b2 followed by b1, the reverse of the argument order; for b1 = {1} and b2 = {2,3}
	 * the result is {2,3,1}.
	 */
	private static byte[] concatBytes(byte[] b1, byte[] b2)
	{
		byte[] result = new byte[b1.length + b2.length];
		ArrayCopy.copy(Array.fromJava(b2), 0, Array.fromJava(result), 0, b2.length);
		ArrayCopy.copy(Array.fromJava(b1), 0, Array.fromJava(result), b2.length, b1.length);
		return result;
	}

	private static HashAlgorithm getHashProvider(String algorithmName)
	{
		// A name that HashAlgorithm.create cannot resolve becomes a PptxException naming the
		// algorithm.
		HashAlgorithm hashProvider = HashAlgorithm.create(algorithmName);
		if (hashProvider == null)
		{
			throw new PptxException(StringUtil.format("The {0} hashing algorithm is not supported for encrypting and decrypting passwords to modify.",
					algorithmName));
		}

		return hashProvider;
	}

	private ModifyVerifierElement passwordInfo;

	/**
	 * Passes the current element to the handler, including null when none has been created or set.
	 */
	public final void writePasswordInfo(ModifyVerifierElement.Handler parent)
	{
		parent.invoke(passwordInfo);
	}

	public final void setPasswordInfo(ModifyVerifierElement passwordData)
	{
		passwordInfo = passwordData;
	}

	public final void createPassword(String password)
	{
		// The 16-byte salt comes from SecureRandom, so each call yields a different salt and hash
		// for the same password.
		SecureRandom csp = new SecureRandom();
		byte[] salt = new byte[16];
		csp.nextBytes(salt);

		byte[] passwordBytes = Encoding.getInstance().getBytes(password);
		byte[] hashInput = new byte[salt.length + passwordBytes.length];
		ArrayCopy.copy(Array.fromJava(salt), 0, Array.fromJava(hashInput), 0, salt.length);
		ArrayCopy.copy(Array.fromJava(passwordBytes), 0, Array.fromJava(hashInput), salt.length, passwordBytes.length);

		// Rounds follow the same scheme as verifyPassword. The id 4 recorded below maps to SHA1 in
		// the table, so a later verify recomputes with the same digest and 100000 rounds.
		final long spinCount = 100000;

		HashAlgorithm hash = new HashAlgorithm("SHA-1");
		byte[] hashData;
		try
		{
			hashData = hash.computeHash(hashInput);

			for (long i = 0; (i < spinCount); i++)
			{
				byte[] hashRound = concatBytes(BitConverter.getBytes((int)i), hashData);
				hashData = hash.computeHash(hashRound);
			}
		}
		finally
		{
			hash.dispose();
		}

		passwordInfo = new ModifyVerifierElement();
		passwordInfo.setCryptProviderType(2);
		passwordInfo.setCryptAlgorithmClass(1);
		passwordInfo.setCryptAlgorithmType(1);
		passwordInfo.setCryptAlgorithmSid(4L);
		passwordInfo.setSpinCount(spinCount);
		passwordInfo.setSaltData(Convert.toBase64String(salt));
		passwordInfo.setHashData(Convert.toBase64String(hashData));
	}

	public final boolean hasPasswordInfo()
	{
		return passwordInfo != null;
	}

	public final void clearPasswordInfo()
	{
		passwordInfo = null;
	}

	public final boolean matchesPassword(String modifyPassword)
	{
		// Null or empty input, or no stored element, yields false without hashing.
		if (StringUtil.isNullOrEmpty(modifyPassword))
		{
			return false;
		}

		if (passwordInfo != null)
		{
			return ModifyPasswordHasher.verifyPassword(modifyPassword, passwordInfo);
		}

		return false;
	}
}
