/*
 * Exposes one message type through protobuf's reflective MessageOrBuilder methods, letting callers
 * read values and presence by field descriptor and find unset required fields. A built message and
 * a builder in progress both answer the same calls.
 */
package com.melsania.ui.model.feature.communication.data;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface PlayerContentRatingNudgeEventDataOrBuilder
	extends MessageOrBuilder
{
	List<String> findInitializationErrors();

	@java.lang.Override
	Map<Descriptors.FieldDescriptor, Object> getAllFields();

	MessageLite getDefaultInstanceForType_2();

	@java.lang.Override
	Descriptors.Descriptor getDescriptorForType();

	@java.lang.Override
	UnknownFieldSet getUnknownFields();

	@java.lang.Override
	Message getDefaultInstanceForType();

	@java.lang.Override
	Object getField(Descriptors.FieldDescriptor fieldDescriptor);

	String getInitializationErrorString();

	Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneofDescriptor);

	Object getRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index);

	/**
	 * Gives the bound for getRepeatedField indexes. Protobuf defines it for repeated fields and
	 * returns 0 when the field is empty.
	 */
	int getRepeatedFieldCount(Descriptors.FieldDescriptor fieldDescriptor);

	@java.lang.Override
	boolean hasField(Descriptors.FieldDescriptor fieldDescriptor);

	boolean hasOneof(Descriptors.OneofDescriptor oneofDescriptor);

	@java.lang.Override
	boolean isInitialized();
}
