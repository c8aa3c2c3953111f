/*
 * Redeclares protobuf's descriptor-based accessors for one message type, so code can inspect its
 * set fields, repeated entries, oneof members and unknown fields. The same calls work on a built
 * message or on a builder that is still being populated.
 */
package com.melsania.ui.model.feature.communication.data;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface CancelAnimationProgressOrBuilder
	extends MessageOrBuilder
{
	List<String> findInitializationErrors();

	/**
	 * Protobuf includes only set fields here: a singular field when hasField is true, and a
	 * repeated one when its count is above zero. An empty message therefore yields an empty map.
	 */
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

	int getRepeatedFieldCount(Descriptors.FieldDescriptor fieldDescriptor);

	@java.lang.Override
	boolean hasField(Descriptors.FieldDescriptor fieldDescriptor);

	boolean hasOneof(Descriptors.OneofDescriptor oneofDescriptor);

	@java.lang.Override
	boolean isInitialized();
}
